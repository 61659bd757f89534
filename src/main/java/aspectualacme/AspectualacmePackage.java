/*
 * Builds the AspectualAcme metamodel in code when the class loads, with no generated model
 * classes. createPackage sets the package's name, nsURI and a factory of dynamic objects. It then
 * has createClass add Port, Component, Role, Connector and System, each with a string name and
 * 0..* containments given as name and type pairs.
 */
package aspectualacme;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypedElement;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The AspectualAcme metamodel: a System holds Components with Ports and Connectors with Roles.
 */
public class AspectualacmePackage {

	public static final EPackage eINSTANCE = createPackage();

	private static EPackage createPackage() {
		EPackage ret = EcoreFactory.eINSTANCE.createEPackage();
		ret.setName("aspectualacme");
		// Models name their package by this nsURI, and it is the key under which the package is
		// registered before a model is loaded.
		ret.setNsURI("http://aspectualacme");
		ret.setNsPrefix("aspectualacme");
		ret.setEFactoryInstance(new EFactoryImpl() {
			@Override
			protected EObject basicCreate(EClass eClass) {
				return new DynamicEObjectImpl(eClass) {
					// Printed as generated model classes print, so "name:" is the object's name.
					@Override
					public String toString() {
						// Every class built by createClass has a name attribute, so the feature
						// lookup finds it here; an unset name prints as null.
						return eClass().getName() + "@" + Integer.toHexString(hashCode()) + " (name: " + eGet(eClass().getEStructuralFeature("name")) + ")";
					}
				};
			}
		});
		// The inner call runs first, so Port is added before Component, and the classifiers end up
		// as Port, Component, Role, Connector, System.
		EClass component = createClass(ret, "Component", "ports", createClass(ret, "Port"));
		EClass connector = createClass(ret, "Connector", "roles", createClass(ret, "Role"));
		createClass(ret, "System", "components", component, "connectors", connector);
		return ret;
	}

	/**
	 * A class with a name and, for each name and type given in pairs, a containment of 0..*.
	 */
	private static EClass createClass(EPackage ePackage, String name, Object... references) {
		EClass ret = EcoreFactory.eINSTANCE.createEClass();
		ret.setName(name);
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName("name");
		attribute.setEType(EcorePackage.Literals.ESTRING);
		ret.getEStructuralFeatures().add(attribute);
		// Pairs are read as name then type, so for System i takes 0 and 2; an odd count throws at
		// i + 1.
		for (int i = 0; i < references.length; i += 2) {
			EReference reference = EcoreFactory.eINSTANCE.createEReference();
			reference.setName((String) references[i]);
			reference.setEType((EClass) references[i + 1]);
			reference.setUpperBound(ETypedElement.UNBOUNDED_MULTIPLICITY);
			reference.setContainment(true);
			ret.getEStructuralFeatures().add(reference);
		}
		ePackage.getEClassifiers().add(ret);
		return ret;
	}
}
