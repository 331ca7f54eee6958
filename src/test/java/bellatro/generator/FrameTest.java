/*
 * Exercises Frame export from end to end: text, nested frame and computed slots, optional blocks,
 * ordered list slots, deep cloning and export to standard output. The export helper writes a frame
 * through a fresh Context into a string.
 */
package bellatro.generator;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringWriter;
import java.io.Writer;

import org.junit.Test;

public class FrameTest {
	static String export(IFrame frame) throws IOException {
		StringWriter out = new StringWriter();
		frame.export(out, new Context());
		return out.toString();
	}

	@Test
	public void exportFillsTextNestedFrameAndComputedSlot() throws Exception {
		// name is not set here; it resolves from the outer frame when this frame is exported as
		// body, and unknown writes nothing.
		IFrame field = new Frame("\tint <!field!>; // in <!name!><!unknown!>\n");
		field.setSlot("field", "x");
		IFrame frame = new Frame("class <!name!> {\n<!body!>}<!size!>\n")
			.setSlot("name", "A")
			.setSlot("body", field)
			.setSlot("size", new ComputedSlot() {
				public void export(Writer out, IContext c) throws IOException {
					// While the outer frame exports, its map is bound, so contains("body") is
					// true.
					out.write(" // " + c.contains("body"));
				}
			});
		assertEquals("class A {\n\tint x; // in A\n} // true\n", export(frame));
	}

	@Test
	public void optionalBlockNeedsItsDirectSlots() throws Exception {
		// The outer block needs x and the inner one needs y; the last block references no slot, so
		// it is always written.
		IFrame frame = new Frame("a<? b<!x!><? c<!y!>?>?><?!?>");
		assertEquals("a!", export(frame));
		frame.setSlot("x", "X");
		assertEquals("a bX!", export(frame));
		frame.setSlot("y", "Y");
		assertEquals("a bX cY!", export(frame));
	}

	@Test
	public void addSlotKeepsOrder() throws Exception {
		// Mixing text and a frame value shows that list entries are written in insertion order.
		IFrame frame = new Frame("<!m!>").addSlot("m", "1").addSlot("m", new Frame("2")).addSlot("m", "3");
		assertEquals("123", export(frame));
	}

	@Test
	public void cloneLeavesOriginalAsItWas() throws Exception {
		IFrame frame = new Frame("<!child!>,<!list!>")
			.setSlot("child", new Frame("<!v!>").setSlot("v", "a"))
			.addSlot("list", new Frame("<!v!>").setSlot("v", "b"))
			.addSlot("list", "c");
		IFrame copy = (IFrame)frame.clone();
		((IFrame)copy.getSlot("child")).setSlot("v", "z");
		((IFrame)copy.getSlot("list").iterator().next()).setSlot("v", "y");
		copy.addSlot("list", "d");
		assertEquals("z,ycd", export(copy));
		assertEquals("a,bc", export(frame));
	}

	@Test
	public void exportWritesToStandardOutput() throws Exception {
		// System.out is swapped before export runs, because export wraps System.out only when
		// called; finally restores it even if export throws.
		PrintStream stdout = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		try {
			new Frame("<!a!>\n").setSlot("a", "b").export();
		} finally {
			System.setOut(stdout);
		}
		assertEquals("b\n", bytes.toString());
	}
}
