/*
 * Resolves slot names through nested bindings: bind saves a copy of the current map before
 * overlaying new entries, and unbind restores that copy, so the two calls must be paired.
 */
package bellatro.generator;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class Context implements IContext {
	private HashMap map = new HashMap();
	private final Stack stack = new Stack();

	public void bind(Map binding) {
		stack.push( map.clone() );
		map.putAll(binding);
	}

	public void unbind(){
		map = (HashMap)stack.pop();
	}

	public boolean contains(String slotName) {
		// A name mapped to null counts as absent.
		if(map.get(slotName) != null) {
			return true;
		} else return false;
	}

	public ISlot get(String slotName) {
		ISlot slot = (ISlot)map.get(slotName);
		if(slot != null)
			return slot;
		else
			return ComputedSlot.UNDEF_SLOT;
	}

}
