/*
 * Checks that FrameRegistry.create hands out independent clones of a kept frame while get returns
 * the kept instance itself, and that an unknown name gives null from both.
 */
package bellatro.generator;

import static org.junit.Assert.*;

import org.junit.Test;

public class FrameRegistryTest {
	@Test
	public void createdFramesAreIndependent() throws Exception {
		IFrameRegistry registry = new FrameRegistry();
		IFrame kept = new Frame("<!a!>").setSlot("a", "kept");
		registry.put("x.Kept", kept);
		IFrame first = registry.create("x.Kept").setSlot("a", "first");
		// addSlot on the clone turns the copied value kept into a list, giving kept+ while the
		// kept frame still writes kept.
		IFrame second = registry.create("x.Kept").addSlot("a", "+");
		assertEquals("first", FrameTest.export(first));
		assertEquals("kept+", FrameTest.export(second));
		assertSame(kept, registry.get("x.Kept"));
		assertEquals("kept", FrameTest.export(kept));
	}

	@Test
	public void unknownNameGivesNull() {
		IFrameRegistry registry = new FrameRegistry();
		assertNull(registry.get("x.None"));
		assertNull(registry.create("x.None"));
	}
}
