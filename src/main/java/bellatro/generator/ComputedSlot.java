/*
 * Base for slots without subslots: subclasses implement only export, while cloning returns the
 * same instance and iteration is always empty.
 */
package bellatro.generator;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ComputedSlot implements ISlot {

	/**
	 * Context.get returns this for unbound names, so exporting them writes nothing.
	 */
	static final ISlot UNDEF_SLOT = new ComputedSlot() {
		public void export(Writer out, IContext c) throws IOException {
			// do nothing
		}
	};
	
	public Object clone() throws CloneNotSupportedException {
		return this;
	}

	private static final Iterator VOID_ITERATOR = (new ArrayList()).iterator();
	public Iterator iterator() {
		return VOID_ITERATOR;
	}

	public abstract void export(Writer out, IContext c) throws IOException ;
}
