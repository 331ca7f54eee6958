package bellatro.generator;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

/**
 * This interface defines a slot in generic way.
 * Every slot can be invoked by <code> export </code> with the current (that time) frame.
 * There is a method, which creates an <code>Iterator</code> to get the subslots of this slot.
 */
public interface ISlot extends Cloneable {
	
	/**
	 * Redeclared public so callers can clone through the interface, since Cloneable declares no
	 * method.
	 */
	public Object clone() throws CloneNotSupportedException ;
	
	/**
	 * Gives the subslots; a slot without any returns an empty iterator, as ComputedSlot does.
	 */
	public Iterator iterator();
	
	/**
	 * This method draws the slot to a stream, its actual frame actual frame has been bound.
	 * @param out the stream, the output will be copied to.
	 * @param c  The actual Context instance, the bindings of which to be used. 
	 */
	public void export(Writer out, IContext c) throws IOException;
	
}
