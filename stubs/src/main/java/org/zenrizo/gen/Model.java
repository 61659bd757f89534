// Stands in for the template engine: a model loaded into a resource set against its metamodel.
package org.zenrizo.gen;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.zenrizo.engine.IModel;

public class Model implements IModel {

	private final Resource resource;

	/**
	 * Registers the static eINSTANCE of the named package class under its nsURI, then loads the
	 * model at the URI.
	 */
	public Model(ResourceSet resourceSet, String packageClassName, URI uri) throws Exception {
		EPackage ePackage = (EPackage) Class.forName(packageClassName).getField("eINSTANCE").get(null);
		resourceSet.getPackageRegistry().put(ePackage.getNsURI(), ePackage);
		resource = resourceSet.getResource(uri, true);
	}

	public List<EObject> getRoots() {
		return resource.getContents();
	}
}
