/*
 * Declares a template profiler contract: reset, start and stop per template, record loop elements,
 * save to a file.
 */
package fr.brarivan.acceleo.gen.template.profile;

import java.io.IOException;

public interface ITemplateProfiler {

	public void reset();

	public void start(Object template);

	public void stop();

	public void loop(Object element);

	public void save(String filePath) throws IOException;

}
