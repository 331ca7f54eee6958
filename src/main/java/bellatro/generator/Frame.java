/*
 * Holds a parsed text template with named slot values and writes the template out, filling each
 * slot reference through a context. The constructor turns the parser's builder events into a tree
 * of lists: text and slot-reference tokens are the leaves, and each optional block is a nested
 * list. Slots are set or appended by name. During export this frame's slot map is bound into the
 * context, so a nested frame exported as a slot value can also resolve outer names it does not set
 * itself.
 */
package bellatro.generator;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class Frame implements IFrame {
	/**
	 * The parsed template: text and slot reference tokens, and a List for each optional block.
	 * It is never changed after parsing, so clones share it.
	 */
	private final List template = new ArrayList();
	private HashMap slots = new HashMap();

	public Frame(String codeSection) {
		// The top of the stack is the list that receives the next element; it starts at the
		// template root and follows nested optional blocks down.
		final Stack blocks = new Stack();
		blocks.push(template);
		Parser.parseCodeSection(codeSection, new ICodeBuilder() {
			public void buildText(String text) {
				((List)blocks.peek()).add(new Parser.Token(Parser.TEXT, text));
			}
			public void buildSlotRef(String slotName) {
				((List)blocks.peek()).add(new Parser.Token(Parser.SLOT_REF, slotName));
			}
			public void startOptionalBlock() {
				List block = new ArrayList();
				((List)blocks.peek()).add(block);
				// The block joins its parent before it is pushed, so the tokens that follow land
				// inside it until the matching end event pops it.
				blocks.push(block);
			}
			public void endOptionalBlock() {
				blocks.pop();
			}
		});
	}

	public IFrame setSlot(String name, String value) {
		return setSlot(name, new TextSlot(value));
	}

	public IFrame setSlot(String name, ISlot value) {
		slots.put(name, value);
		return this;
	}

	public IFrame addSlot(String name, String value) {
		return addSlot(name, new TextSlot(value));
	}

	/**
	 * The first value under a name is stored as is, the second wraps the old and new values in a
	 * ListSlot, and later values are appended; addSlot m with 1, 2 and 3 writes 123.
	 */
	public IFrame addSlot(String name, ISlot value) {
		ISlot old = (ISlot)slots.get(name);
		if(old == null)
			return setSlot(name, value);
		if(!(old instanceof ListSlot)) {
			ListSlot list = new ListSlot();
			list.values.add(old);
			slots.put(name, list);
			old = list;
		}
		((ListSlot)old).values.add(value);
		return this;
	}

	public ISlot getSlot(String name) {
		ISlot slot = (ISlot)slots.get(name);
		// An unset name gives the shared undefined slot rather than null, so callers can export
		// the result without a null check.
		return slot != null ? slot : ComputedSlot.UNDEF_SLOT;
	}

	public void export(Writer out, IContext c) throws IOException {
		// Binding before writing and unbinding after is what lets nested frames see this frame's
		// slots only while it is being written.
		c.bind(slots);
		write(template, out, c);
		c.unbind();
	}

	public void export() throws IOException {
		// The writer is flushed but not closed, so System.out stays open.
		Writer out = new OutputStreamWriter(System.out);
		export(out, new Context());
		out.flush();
	}

	/**
	 * Writes the elements; an optional block only when every slot that it references directly is
	 * known to the context.
	 */
	private static void write(List elements, Writer out, IContext c) throws IOException {
		for(Iterator it = elements.iterator(); it.hasNext(); ) {
			Object element = it.next();
			if(element instanceof List) {
				if(known((List)element, c))
					write((List)element, out, c);
			} else {
				Parser.Token token = (Parser.Token)element;
				if(token.getId() == Parser.TEXT)
					out.write(token.getImage());
				else
					c.get(token.getImage()).export(out, c);
			}
		}
	}

	private static boolean known(List block, IContext c) {
		// Only tokens directly in the block are checked, not nested blocks, so an inner block's
		// missing slot hides only that inner block.
		for(Iterator it = block.iterator(); it.hasNext(); ) {
			Object element = it.next();
			if(element instanceof Parser.Token && ((Parser.Token)element).getId() == Parser.SLOT_REF
					&& !c.contains(((Parser.Token)element).getImage()))
				return false;
		}
		return true;
	}

	/**
	 * Shares the template and copies each slot through ISlot.clone().
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone keeps the shared template reference, so nothing is parsed again; the slot
		// map is replaced so setSlot on the copy cannot reach the original.
		Frame copy = (Frame)super.clone();
		copy.slots = new HashMap();
		for(Iterator it = slots.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry entry = (Map.Entry)it.next();
			// Child frames are cloned through their own clone, so a copy's nested frames can be
			// edited separately, as FrameTest's clone test shows.
			copy.slots.put(entry.getKey(), ((ISlot)entry.getValue()).clone());
		}
		return copy;
	}

	/**
	 * Yields slot values, not names, in HashMap order.
	 */
	public Iterator iterator() {
		return slots.values().iterator();
	}

	/**
	 * A slot that writes a fixed text; being unchangeable, it is shared as a computed slot is.
	 */
	static class TextSlot extends ComputedSlot {
		private final String text;
		TextSlot(String text) {
			this.text = text;
		}
		public void export(Writer out, IContext c) throws IOException {
			out.write(text);
		}
	}

	/**
	 * The values that addSlot gave one name, written in turn.
	 */
	static class ListSlot implements ISlot {
		private ArrayList values = new ArrayList();

		public Object clone() throws CloneNotSupportedException {
			// Each element is cloned, so editing or appending to the copy leaves the original list
			// as it was.
			ListSlot copy = new ListSlot();
			for(Iterator it = values.iterator(); it.hasNext(); )
				copy.values.add(((ISlot)it.next()).clone());
			return copy;
		}

		public Iterator iterator() {
			return values.iterator();
		}

		public void export(Writer out, IContext c) throws IOException {
			for(Iterator it = values.iterator(); it.hasNext(); )
				((ISlot)it.next()).export(out, c);
		}
	}
}
