package androidx.databinding;

/** Normally generated in the app module; DataBindingUtil instantiates it by this exact name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Binding lookups go to the com.renrifen.videoeditor mapper added here.
   */
  DataBinderMapperImpl() {
    addMapper(new com.renrifen.videoeditor.DataBinderMapperImpl());
  }
}
