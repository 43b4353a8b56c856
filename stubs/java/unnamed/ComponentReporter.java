/*
 * Stand-in for the ComponentReporter type in the Dagger-built graph of unnamed/ProvidingFactory,
 * whose library is not part of this build. ProvidingFactory only passes it on.
 */
package unnamed;

public interface ComponentReporter {
}
