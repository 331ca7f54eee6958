package bellatro.generator;

import java.io.IOException;

/**
 * This interface defines an abstract frame. A ISlot object which is the child of this frame can be
 * accessed by the frame name in this.
 */
public interface IFrame extends ISlot {
	
	/**
	 * Sets the value of a child slot.
	 * @param name the name of the slot
	 * @param value the text value of the slot
	 * @return the reference to this IFrame Object for chaining the calls
	 */ 
	public IFrame setSlot(String name, String value);
	/** 
	 * Sets the value of a child slot.
	 * @param name the name of the slot
	 * @param value the ISlot instance , which should be a child of this
	 * @return the reference to this for chaining the calls
	 */
	public IFrame setSlot(String name, ISlot value);
	
	/**
	 * Same name and value types as setSlot; both return IFrame, so calls can be chained.
	 */
	public IFrame addSlot(String name, String value);
	public IFrame addSlot(String name, ISlot value); 
	
	/**
	 * Gets a child ISlot object of this, which is accessed by the name.
	 * @param name the slot name
	 * @return the ISlot instance, which have been inserted in this with name <code>name</code>. If no
	 * such a child slot in this, the <code>ComputedSlot.UNDEF_SLOT</code> has to be returned.
	 */
    public ISlot getSlot(String name);
    
    /**
     * Separate overload from the inherited export(Writer, IContext); it takes no writer or
     * context.
     */
    public void export() throws IOException ;

}
