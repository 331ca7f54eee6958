/*
 * Registers a class template and a method template, then fills clones of them to print two small
 * Java classes on standard output. Every frame from create is a copy, so setting slots here never
 * changes the registered templates. method() works only after main has put example.Method, because
 * create returns null for an unknown name.
 */
import bellatro.generator.Frame;
import bellatro.generator.FrameRegistry;
import bellatro.generator.IFrame;
import bellatro.generator.IFrameRegistry;

/**
 * Generates two classes from one class template kept in a frame registry.
 */
public class Example {
	static IFrameRegistry registry = new FrameRegistry();

	static IFrame method(String type, String name, String value) {
		return registry.create("example.Method")
			.setSlot("type", type).setSlot("name", name).setSlot("value", value);
	}

	public static void main(String[] args) throws Exception {
		registry.put("example.Class", new Frame(
			"<?package <!package!>;\n\n?>public class <!name!> {\n<!methods!>}\n"));
		registry.put("example.Method", new Frame(
			"\tpublic <!type!> <!name!>() {\n\t\treturn <!value!>;\n\t}\n"));

		IFrame point = registry.create("example.Class")
			.setSlot("package", "shapes")
			.setSlot("name", "Point")
			.addSlot("methods", method("int", "getX", "1"))
			.addSlot("methods", method("int", "getY", "2"));
		// Greeter sets no package slot, so the optional block around the package line is skipped
		// and its output begins with public class.
		IFrame greeter = registry.create("example.Class")
			.setSlot("name", "Greeter")
			.addSlot("methods", method("String", "hello", "\"Hello\""))
			.addSlot("methods", method("String", "bye", "\"Bye\""));
		point.export();
		greeter.export();
	}
}
