// Stands in for the template engine: the launch mode of a generation.
package fr.brarivan.acceleo.gen.template.eval;

public class LaunchManager {

	public static LaunchManager create(String mode, boolean debug) {
		return new LaunchManager();
	}
}
