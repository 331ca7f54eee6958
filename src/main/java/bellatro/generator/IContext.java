package bellatro.generator;

import java.util.Map;

/**
 * This interface handles the access to the slots using the bindings. 
 */
public interface IContext {
	/**
	 * This method establish a temporal set of bindings, however the previous bindings is not discarded.
	 * @param binding set the temporal set of bindings.
	 */
	public void bind(Map binding);
	/**
	 * This method establish has to recover the previous set of bindings.
	 */
	public void unbind();
	
	/**
	 * The method is true, if the IContext knows something about the slot name.
	 * @param slotName this should be the name of a slot, which actual set of bindings
	 * should contains an instance
	 * @return true, if the IContext knows  the slot name
	 */
	public boolean contains(String slotName);
	
	
	/** 
	 * This method returns the ISlot object of the slot name, actual binding of the IContext can handle.
	 * @param slotName the slot name, which you want to have.
	 * @return the ISlot object, to the slot name. If the IContext cannot handle this slot name, then
	 * it should return with ComputedSlot.UNDEF_SLOT.
	 */
	public ISlot get(String slotName);
}
