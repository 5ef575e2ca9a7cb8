package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: it hands every layout lookup to the app's
 * own mapper, which collects the module mappers. Until the app's mapper is built (it names every
 * *BindingImpl), the module mappers are named so that each is found once its classes are in.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weldemex.module_common.DataBinderMapperImpl());
    addMapper("com.weldemex.zhishi.DataBinderMapperImpl");
    addMapper("com.weldemex.module_login.DataBinderMapperImpl");
  }
}
