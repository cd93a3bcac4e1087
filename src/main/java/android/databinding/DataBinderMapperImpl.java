package android.databinding;

/**
 * The mapper DataBindingUtil loads by name: the app's own layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.alnonor.android.DataBinderMapperImpl());
    }
}
