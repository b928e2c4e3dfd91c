package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates: it merges the app's mapper and the mappers that
 * one collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalralix.zombies5ktraining.DataBinderMapperImpl());
  }
}
