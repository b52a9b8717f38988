// Stand-in for the U8 framework (outside code no registry serves): a small working replacement
// with the members this project calls.
package com.u8.sdk;

public class InitResult {
}
