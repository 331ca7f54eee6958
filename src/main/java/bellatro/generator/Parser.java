package bellatro.generator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Parser {
	/**
	 * The regExp spells these markers out literally, so changing one here needs the same change
	 * there.
	 */
	static String openSlotRef = "<!";
	static String closeSlotRef ="!>";
	static String openOptionalBlock ="<?";
	static String closeOptionalBlock ="?>";
	
	/**
	 * Group 1 is the text before the next marker, group 4 a slot name, and the \z branch flushes
	 * trailing text. Example: "a<!x!>b" yields text a, slot x, text b.
	 */
	static String regExp = "(.*?)((<!)(.*?)!>|(<\\?)|(\\?>)|\\z)";
	
	private static Pattern codeSectionPattern = 
		Pattern.compile(regExp, Pattern.DOTALL);
	

	public static void parseCodeSection(String codeSection, ICodeBuilder ce) {
		Matcher m;
		m = codeSectionPattern.matcher(codeSection);
		String text;

		while(m.find() ) {
			text = m.group(1);
			// Empty text arises between adjacent markers and at the final empty match at end of
			// input.
			if(text.length() > 0) 
				ce.buildText(text);
			// The constant is compared first because unmatched groups are null.
			if(openSlotRef.equals(m.group(3))) {
		        ce.buildSlotRef(m.group(4));
			} else if(openOptionalBlock.equals(m.group(5))) {
				ce.startOptionalBlock();
			} else if(closeOptionalBlock.equals(m.group(6))) {
				ce.endOptionalBlock();
			}
		}
	}
	
	/**
	 * This inner class represents a "token" of the meta language. The construction
	 * of this tokens are since they refers more to the current use case, instead of to the 
	 * original grammar of the domain language, a very simple grammar.  
	 */
	public static class Token {
		public final int id;
		public final String image;
		public Token(int id, String image) {
			this.id = id;
			this.image = image;
		}
		public int getId() {
			return id;
		}
		
		public String getImage() {
			return image;
		}
	}
	
	public static final int 	TEXT = 0,
								SLOT_REF = 1,
								START_OPTIONAL_BLOCK = 2,
								END_OPTIONAL_BLOCK = 3;
	
	/**
	 * lexical analyzis for the code section.
	 * @param codeSection The code section orig. the socalled "format string"
	 * @return the iterator, which gives the tokens.
	 */
	public static Iterator parseCodeSection(String codeSection) {
		List tokenList = new ArrayList();
		Matcher matcher = codeSectionPattern.matcher(codeSection);
		String text;
		while(matcher.find()) {
			text = matcher.group(1);
			if(text.length() > 0) 
				tokenList.add(new Token(TEXT,text));
			if(openSlotRef.equals(matcher.group(3))) {
				tokenList.add(new Token(SLOT_REF,matcher.group(4)));
			} else if(openOptionalBlock.equals(matcher.group(5))) {
				tokenList.add(new Token(START_OPTIONAL_BLOCK,""));
			} else if(closeOptionalBlock.equals(matcher.group(6))) {
				tokenList.add(new Token(END_OPTIONAL_BLOCK,""));
			}
		}
		return tokenList.iterator();
	}
	
}
