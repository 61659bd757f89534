/*
 * Runs the same load-then-generate pipeline as AspectualAcme through instance methods, with one
 * static ResourceSet shared by every model and template load. generateFolders also derives an
 * output ".acme" file name from the text of the loaded model's first root, prints it and returns
 * it after generation. main sends a fixed model and output folder through the static
 * AspectualAcme.generateFolder rather than through this class.
 */
package generator.generate.transformations;

import fr.brarivan.acceleo.gen.template.eval.LaunchManager;

import java.io.File;

import org.zenrizo.engine.EMT;
import org.zenrizo.engine.IModel;
import org.zenrizo.gen.AcceleoGenerate;
import org.zenrizo.gen.Model;
import org.zenrizo.gen.extension.Extension;
import org.zenrizo.tools.resources.Resources;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class Transformation {

	public static String emtFile = "/AspectualAcmeGenerator/lib/AspectualAcme.emt";
	private static ResourceSet resourceSet = getResourceSet();

	public void generate(String modelPath) throws Exception {		
		AcceleoGenerate generator = new AcceleoGenerate();
		generator.setGenRootDir(System.getProperty("user.dir") + File.separator + "generated" + File.separator);
		IModel model = loadModel(modelPath);
		generate(generator, model);
	}

	public void generateFolder(String modelPath, String generatePath) throws Exception {
		AcceleoGenerate generator = new AcceleoGenerate();
		generator.setGenRootDir(generatePath);
		IModel model = loadModel(modelPath);
		generate(generator, model);
	}	
	
	/**
	 * The loaded model must have at least one root, since the name is read from getRoots().get(0).
	 */
	public String generateFolders(String modelPath, String generatePath ) throws Exception {
		AcceleoGenerate generator = new AcceleoGenerate();
		generator.setGenRootDir(generatePath);
		IModel model = loadModel(modelPath);
		// The output file name is taken from the "name:" entry of the root element's text form
		String newFile = model.getRoots().get(0) +  "";
		// For root text "X (name: Sys)", the start is just past the colon of "name:" and the end
		// is the first ")" after "name", giving " Sys", which trim and the suffix turn into
		// "Sys.acme"; text without "name:" followed later by ")" yields bad indices and substring
		// may throw.
		newFile = newFile.substring(newFile.indexOf("name:") + 5,newFile.indexOf(")", newFile.indexOf("name")));
		newFile = newFile.trim();
		newFile = newFile + ".acme";		
		System.out.println(newFile);		
		// The name is worked out before generation, so a failed lookup stops the call before any
		// files are written.
		generate(generator, model);
		return newFile ;
	}

	public void generate(AcceleoGenerate generator, IModel model) throws Exception {		
		EMT emt = new EMT(resourceSet, getEMTURI(emtFile), Thread.currentThread().getContextClassLoader());
		generator.generate(emt, model, true, LaunchManager.create("run", false));
	}

	public static IModel loadModel(String modelPath) throws Exception {
		return new Model(resourceSet, "aspectualacme.AspectualacmePackage", getModelURI(modelPath));
	}

	private static URI getModelURI(String name) throws Exception {
		URI ret = Resources.getResourceURI(name);
		if (ret == null) {
			throw new Exception("Unable to find model " + name);
		}
		return ret;
	}

	private static URI getEMTURI(String name) throws Exception {
		URI ret = Resources.getResourceURI(name);
		if (ret == null) {
			throw new Exception("Unable to find emt " + name);
		}
		return ret;
	}

	private static ResourceSet getResourceSet() {
		return Extension.getResourceSet();
	}

	public static void main(String args[]) {
		String generatePath = "E:\\projetos\\monografia\\integracao\\CodigoGerado\\src";
		String modelPath = "E:\\projetos\\monografia\\integracao\\ExemploAspectualAcme\\System.aspectualacme";
		try {
			// Exceptions are printed rather than rethrown, so main returns normally after a failed
			// run.
			AspectualAcme.generateFolder(modelPath, generatePath);
		} catch (Exception e) {			
			e.printStackTrace();
		}
	}
	
}
