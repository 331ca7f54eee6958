/*
 * Declares storing, looking up and creating frames keyed by class name.
 */
package bellatro.generator;

public interface IFrameRegistry {
    public void put(String absoluteClassName, IFrame frame);
    public IFrame get(String className);
    public IFrame create(String className);
}
