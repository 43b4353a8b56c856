/*
 * Builds the root data-binding mapper by registering the generated mappers of the app module and
 * the ad SDK, so layouts from both modules resolve to their bindings.
 */
package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name, in the form the data-binding compiler
 * generates it: it merges the mappers of the modules that hold data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zentalix.callernamelocationtrackers.DataBinderMapperImpl());
        addMapper(new com.sdk.ads.DataBinderMapperImpl());
    }
}
