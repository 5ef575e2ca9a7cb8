package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: it hands every layout lookup to the app's
 * own mapper, which collects the module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weldemex.module_common.DataBinderMapperImpl());
  }
}
