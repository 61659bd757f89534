// Stands in for the template engine: the launch mode of a generation.
package fr.brarivan.acceleo.gen.template.eval;

public class LaunchManager {

	private final String mode;

	private LaunchManager(String mode) {
		this.mode = mode;
	}

	public static LaunchManager create(String mode, boolean debug) {
		return new LaunchManager(mode);
	}
}
