/*
 * Checks that Context resolves names through a stack of bound slot maps. A later binding shadows
 * an earlier one for the names it holds, unbind restores the earlier view, and an unknown name
 * yields the undefined slot, which writes nothing.
 */
package bellatro.generator;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ContextTest {
	/**
	 * A slot that writes nothing, used only for identity checks.
	 */
	static ISlot slot() {
		return new ComputedSlot() {
			public void export(Writer out, IContext c) {}
		};
	}

	@Test
	public void bindGetContainsAndUnbindRestores() throws Exception {
		ISlot a1 = slot(), a2 = slot(), b = slot();
		Context c = new Context();
		Map first = new HashMap();
		first.put("a", a1);
		c.bind(first);
		assertSame(a1, c.get("a"));
		assertTrue(c.contains("a"));
		assertSame(ComputedSlot.UNDEF_SLOT, c.get("b"));
		assertFalse(c.contains("b"));
		StringWriter out = new StringWriter();
		c.get("b").export(out, c);
		assertEquals("", out.toString());

		Map second = new HashMap();
		second.put("a", a2);
		second.put("b", b);
		c.bind(second);
		assertSame(a2, c.get("a"));
		assertSame(b, c.get("b"));
		c.unbind();
		assertSame(a1, c.get("a"));
		// b came only from the second map, so it is gone once that map is unbound.
		assertFalse(c.contains("b"));
	}
}
