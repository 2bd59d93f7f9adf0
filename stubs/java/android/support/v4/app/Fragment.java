// Stand-in for the old support library's android.support.v4.app.Fragment, which arouter-api 1.5.2
// (_ARouter) checks with instanceof and gives arguments with setArguments(Bundle) when a route
// leads to a fragment. It is an AndroidX fragment, so that method is the AndroidX one. The app
// routes to activities only.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
