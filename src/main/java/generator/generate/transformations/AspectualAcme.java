/*
 * Generates files from an Aspectual Acme model with an Acceleo template set (.emt), writing them
 * either under a "generated" folder in the working directory or into a given folder. Each entry
 * point creates an AcceleoGenerate, sets its output root, loads the model, then hands both to
 * generate(AcceleoGenerate, IModel), which builds the EMT and runs it. The model and the template
 * are both resolved through Resources and loaded into one class-wide ResourceSet.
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

public class AspectualAcme {

	/**
	 * Resource path of the template set, resolved again on every generate call; it is public and
	 * mutable, so changing it affects later runs.
	 */
	public static String emtFile = "/AspectualAcmeGenerator/lib/AspectualAcme.emt";
	/**
	 * Fetched once when the class loads and shared by every model and template load in this class.
	 */
	private static ResourceSet resourceSet = getResourceSet();

	public static void main(String[] args) throws Exception {
		// One argument writes under the working directory and two write into the given folder; any
		// other count only prints usage.
		if (args.length == 1) {			
			generate(args[0]);
		} else if (args.length == 2) {
			generateFolder(args[0], args[1]);
		} else {
			System.out.println("args: <model_path> [<generation_directory>]");
			System.out.println("      - model_path is the path of the model to use for the generation");
			System.out.println("      - generation_directory is the path that will be used to store generated files");
		}
	}

	public static void generate(String modelPath) throws Exception {		
		AcceleoGenerate generator = new AcceleoGenerate();
		// The trailing separator makes the root a directory path, e.g. a working directory of /w
		// on Unix gives /w/generated/.
		generator.setGenRootDir(System.getProperty("user.dir") + File.separator + "generated" + File.separator);
		IModel model = loadModel(modelPath);
		generate(generator, model);
	}

	public static void generateFolder(String modelPath, String generatePath) throws Exception {
		AcceleoGenerate generator = new AcceleoGenerate();
		generator.setGenRootDir(generatePath);
		IModel model = loadModel(modelPath);
		generate(generator, model);
	}	

	public static void generate(AcceleoGenerate generator, IModel model) throws Exception {		
		// A new EMT is built on each call with the calling thread's context class loader, and a
		// template path that cannot be resolved throws before any generation starts.
		EMT emt = new EMT(resourceSet, getEMTURI(emtFile), Thread.currentThread().getContextClassLoader());
		generator.generate(emt, model, true, LaunchManager.create("run", false));
	}

	public static IModel loadModel(String modelPath) throws Exception {
		// The model is read against the package class named here, and a model path that cannot be
		// resolved throws from getModelURI.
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
}
