/*
 * Runs the generator on the sample ClientServer model and compares its output with the exact Acme
 * text. It checks output written to a given folder, output written under generated beside user.dir
 * when only the model is given, and a file named after the System by generateFolders. A missing
 * model must fail with a set message.
 */
package generator.generate.transformations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AspectualAcmeTest {

	private static final String MODEL = "src/test/resources/ClientServer.aspectualacme";
	/**
	 * Expected output to the character, tabs and final newline included, for one system with two
	 * components and one connector.
	 */
	private static final String ACME = "System ClientServer = {\n\tComponent Client = { Port send; };\n"
			+ "\tComponent Server = { Port receive; Port log; };\n\tConnector Rpc = { Role caller; Role callee; };\n}\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String read(String path) throws Exception {
		return Files.readString(new File(folder.getRoot(), path).toPath());
	}

	@Test
	public void writesTheAcmeTextToTheGivenFolder() throws Exception {
		AspectualAcme.main(new String[] {MODEL, folder.getRoot().getPath()});
		assertEquals(ACME, read("ClientServer.acme"));
	}

	@Test
	public void writesUnderGeneratedWithTheModelAlone() throws Exception {
		String userDir = System.getProperty("user.dir");
		// main gets no output folder here, so user.dir is pointed at the temporary folder and
		// restored in finally even if main throws.
		System.setProperty("user.dir", folder.getRoot().getPath());
		try {
			AspectualAcme.main(new String[] {MODEL});
		} finally {
			System.setProperty("user.dir", userDir);
		}
		assertEquals(ACME, read("generated/ClientServer.acme"));
	}

	@Test
	public void generateFoldersNamesTheFileAfterTheSystem() throws Exception {
		assertEquals("ClientServer.acme", new Transformation().generateFolders(MODEL, folder.getRoot().getPath()));
		assertEquals(ACME, read("ClientServer.acme"));
	}

	@Test
	public void aMissingModelFails() {
		// No such file exists, so main must throw with exactly this message.
		Exception e = assertThrows(Exception.class, () -> AspectualAcme.main(new String[] {"missing.aspectualacme"}));
		assertEquals("Unable to find model missing.aspectualacme", e.getMessage());
	}
}
