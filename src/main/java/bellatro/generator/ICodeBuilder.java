/*
 * Receives Parser's template pieces in order: text, slot references and optional block bounds.
 */
package bellatro.generator;

public interface ICodeBuilder {
	void buildText(String text);
	void buildSlotRef(String slotName);
	void startOptionalBlock();
	void endOptionalBlock();
}
