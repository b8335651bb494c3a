/*
 * Its package-private constructor registers the com.dradarel.android mapper, the only mapper added
 * directly here.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper, which collects every other module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dradarel.android.DataBinderMapperImpl());
  }
}
