// Stands in for the template engine: runs a template's scripts on a model and writes their files.
package org.zenrizo.gen;

import fr.brarivan.acceleo.gen.template.eval.LaunchManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.zenrizo.engine.EMT;
import org.zenrizo.engine.IModel;

public class AcceleoGenerate {

	private String genRootDir;

	public void setGenRootDir(String genRootDir) {
		this.genRootDir = genRootDir;
	}

	/**
	 * Runs the scripts on each root and, when all is true, on every object that the roots contain.
	 */
	public void generate(EMT emt, IModel model, boolean all, LaunchManager launchManager) throws IOException {
		List<EObject> objects = new ArrayList<>();
		for (EObject root : model.getRoots()) {
			objects.add(root);
			if (all) {
				root.eAllContents().forEachRemaining(objects::add);
			}
		}
		File root = new File(genRootDir);
		for (EObject object : objects) {
			emt.generate(object, root);
		}
	}
}
