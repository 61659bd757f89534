// Stands in for the template engine: the resource set that templates and models share.
package org.zenrizo.gen.extension;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class Extension {

	/**
	 * A new resource set that reads every file as XMI.
	 */
	public static ResourceSet getResourceSet() {
		ResourceSet ret = new ResourceSetImpl();
		ret.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return ret;
	}
}
