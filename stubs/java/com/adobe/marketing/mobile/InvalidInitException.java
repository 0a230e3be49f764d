// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: thrown when an extension cannot be set up.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {

    public InvalidInitException() {
    }
}
