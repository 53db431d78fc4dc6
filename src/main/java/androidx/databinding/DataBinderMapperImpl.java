package androidx.databinding;

/**
 * What the data-binding compiler generates: the mapper DataBindingUtil starts with, merging the
 * app's own mapper (and, through it, the runtime library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this mapper, DataBindingUtil finds no binding for the app's layouts.
        addMapper(new com.games.yikegames.DataBinderMapperImpl());
    }
}
