package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It merges the app's own mapper, which in turn names
 * the library adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norvidor.xingye.DataBinderMapperImpl());
  }
}
