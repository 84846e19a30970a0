// Stand-in for the org.botoco.sdk framework's SDKToken: the account server's login answer.
package org.botoco.sdk.model;

public class SDKToken {

  private boolean suc;
  private String userID;
  private String sdkUserID;
  private String username;
  private String sdkUsername;
  private String token;
  private String user_type;

  public boolean isSuc() { return suc; }
  public void setSuc(boolean suc) { this.suc = suc; }
  public String getUserID() { return userID; }
  public void setUserID(String userID) { this.userID = userID; }
  public String getSdkUserID() { return sdkUserID; }
  public void setSdkUserID(String sdkUserID) { this.sdkUserID = sdkUserID; }
  public String getUsername() { return username; }
  public void setUsername(String username) { this.username = username; }
  public String getSdkUsername() { return sdkUsername; }
  public void setSdkUsername(String sdkUsername) { this.sdkUsername = sdkUsername; }
  public String getToken() { return token; }
  public void setToken(String token) { this.token = token; }
  public String getUser_type() { return user_type; }
  public void setUser_type(String user_type) { this.user_type = user_type; }
}
