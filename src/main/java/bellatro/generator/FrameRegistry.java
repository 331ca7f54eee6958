package bellatro.generator;

import java.util.HashMap;

public class FrameRegistry implements IFrameRegistry {
	private final HashMap frames = new HashMap();

	public void put(String absoluteClassName, IFrame frame) {
		frames.put(absoluteClassName, frame);
	}

	public IFrame get(String className) {
		return (IFrame)frames.get(className);
	}

	/**
	 * A new copy of the frame kept under the name, so the kept one never changes; null when there
	 * is none.
	 */
	public IFrame create(String className) {
		IFrame frame = get(className);
		if(frame == null)
			return null;
		try {
			return (IFrame)frame.clone();
		} catch(CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
}
