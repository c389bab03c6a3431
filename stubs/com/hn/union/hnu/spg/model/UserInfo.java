// Stand-in for the channel account SDK's user: every login here is a guest with no details.
package com.hn.union.hnu.spg.model;

public class UserInfo {
}
