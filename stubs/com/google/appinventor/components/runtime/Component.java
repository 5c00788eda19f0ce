// Stand-in for App Inventor's Component (the host framework, not served): a part of a form.
package com.google.appinventor.components.runtime;

public interface Component {
   HandlesEventDispatching getDispatchDelegate();
}
