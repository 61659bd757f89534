// Stands in for the template engine: a loaded model.
package org.zenrizo.engine;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface IModel {

	public List<EObject> getRoots();

}
