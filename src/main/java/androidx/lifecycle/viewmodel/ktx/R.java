package androidx.lifecycle.viewmodel.ktx;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static final int view_tree_view_model_store_owner=0x7f0a1b81;
    }

}
