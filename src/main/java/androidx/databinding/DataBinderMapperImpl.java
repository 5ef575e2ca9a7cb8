package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: it hands every layout lookup to the app's
 * own mapper, which collects the module mappers. Until the app's mapper is built (it names every
 * *BindingImpl), it and module_login's are named by package, so each is found once it is built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weldemex.module_common.DataBinderMapperImpl());
    addMapper("com.weldemex.zhishi");
    addMapper("com.weldemex.module_login");
  }
}
