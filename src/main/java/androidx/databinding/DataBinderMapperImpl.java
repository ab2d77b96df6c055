package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil looks up by name: it hands every layout to the app's own mapper,
 * which in turn brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velrobex.meeting.DataBinderMapperImpl());
  }
}
