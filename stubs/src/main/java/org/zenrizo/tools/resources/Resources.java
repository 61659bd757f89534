// Stands in for the template engine: finds files and class path resources.
package org.zenrizo.tools.resources;

import java.io.File;
import java.net.URL;

import org.eclipse.emf.common.util.URI;

public class Resources {

	/**
	 * The URI of the file at that path, else of the class path resource at that path, else null.
	 */
	public static URI getResourceURI(String path) {
		File file = new File(path);
		if (file.exists()) {
			return URI.createFileURI(file.getAbsolutePath());
		}
		URL url = Resources.class.getResource(path);
		return url == null ? null : URI.createURI(url.toString());
	}
}
