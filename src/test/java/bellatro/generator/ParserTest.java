/*
 * Checks that the parser's token iterator and its builder callbacks report the same events in the
 * same order for a template with text across lines, a slot reference and an optional block. Each
 * event is written as id:image. The builder test writes the Parser constants themselves, so the
 * digits in EXPECTED stand for TEXT, SLOT_REF, START_OPTIONAL_BLOCK and END_OPTIONAL_BLOCK.
 */
package bellatro.generator;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class ParserTest {
	static final String TEMPLATE = "line1\nline2<!x!>\n<? a <!y!>\n?>end\n";
	/**
	 * Block markers carry an empty image, and the text around them keeps its newlines and spaces,
	 * as in " a " inside the block.
	 */
	static final String EXPECTED = "[0:line1\nline2, 1:x, 0:\n, 2:, 0: a , 1:y, 0:\n, 3:, 0:end\n]";

	@Test
	public void tokensOfMultiLineTemplate() {
		List events = new ArrayList();
		for(Iterator it = Parser.parseCodeSection(TEMPLATE); it.hasNext(); ) {
			Parser.Token t = (Parser.Token)it.next();
			events.add(t.getId() + ":" + t.getImage());
		}
		assertEquals(EXPECTED, events.toString());
	}

	@Test
	public void builderGetsEventsInTemplateOrder() {
		// final so the anonymous builder can append to it.
		final List events = new ArrayList();
		Parser.parseCodeSection(TEMPLATE, new ICodeBuilder() {
			public void buildText(String text) { events.add(Parser.TEXT + ":" + text); }
			public void buildSlotRef(String slotName) { events.add(Parser.SLOT_REF + ":" + slotName); }
			public void startOptionalBlock() { events.add(Parser.START_OPTIONAL_BLOCK + ":"); }
			public void endOptionalBlock() { events.add(Parser.END_OPTIONAL_BLOCK + ":"); }
		});
		assertEquals(EXPECTED, events.toString());
	}
}
