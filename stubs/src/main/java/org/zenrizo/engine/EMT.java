// Stands in for the template engine: a template's scripts, read from its .emt text.
package org.zenrizo.engine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class EMT {

	private static final Pattern SCRIPT = Pattern.compile("<%script type=\"(.*?)\" name=\".*?\" file=\"(.*?)\"%>\\R?");
	private static final Pattern TAG = Pattern.compile("<%for \\((\\w+)\\)\\{%>|<%(\\w+)%>|<%\\}%>");

	/** Each script as its type, its file name and its text. */
	private final List<String[]> scripts = new ArrayList<>();

	public EMT(ResourceSet resourceSet, URI uri, ClassLoader classLoader) throws IOException {
		String text;
		try (InputStream in = resourceSet.getURIConverter().createInputStream(uri)) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher m = SCRIPT.matcher(text);
		for (boolean found = m.find(); found;) {
			String[] script = {m.group(1), m.group(2), null};
			int start = m.end();
			found = m.find();
			script[2] = text.substring(start, found ? m.start() : text.length());
			scripts.add(script);
		}
	}

	/**
	 * Runs each script whose type is the object's class and writes its text to its file under the
	 * root folder.
	 */
	public void generate(EObject object, File root) throws IOException {
		for (String[] script : scripts) {
			if (script[0].equals(object.eClass().getName())) {
				File file = new File(root, evaluate(script[1], object));
				file.getParentFile().mkdirs();
				Files.writeString(file.toPath(), evaluate(script[2], object));
			}
		}
	}

	/**
	 * Prints the features named in the text and repeats each loop on the values of its feature.
	 */
	private static String evaluate(String text, EObject object) {
		StringBuilder ret = new StringBuilder();
		Matcher m = TAG.matcher(text);
		int at = 0;
		while (m.find(at)) {
			ret.append(text, at, m.start());
			int start = m.end();
			if (m.group(1) != null) {
				String feature = m.group(1);
				for (int depth = 1; depth > 0 && m.find();) {
					depth += m.group(1) != null ? 1 : m.group(2) != null ? 0 : -1;
				}
				String body = text.substring(start, m.start());
				for (Object value : (List<?>) get(object, feature)) {
					ret.append(evaluate(body, (EObject) value));
				}
			} else if (m.group(2) != null) {
				ret.append(get(object, m.group(2)));
			}
			at = m.end();
		}
		ret.append(text.substring(at));
		return ret.toString();
	}

	private static Object get(EObject object, String feature) {
		return object.eGet(object.eClass().getEStructuralFeature(feature));
	}
}
