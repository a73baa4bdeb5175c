// Stand-in for Minecraft's ProblemReporter.
package net.minecraft.util;

import org.slf4j.Logger;

public interface ProblemReporter {
	interface PathElement {
		String get();
	}

	class ScopedCollector implements ProblemReporter, AutoCloseable {
		public ScopedCollector(PathElement path, Logger logger) {}

		/**
		 * Nothing is collected or logged here, unlike Minecraft.
		 */
		public void close() {}
	}
}
