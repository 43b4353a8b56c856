/*
 * Stand-in for the ComponentReporter type, an internal type of the obfuscated SDK code (a Dagger-built graph) that
 * unnamed/ProvidingFactory was taken from; its real name is lost. ProvidingFactory only passes it on.
 */
package unnamed;

public interface ComponentReporter {
}
