// Stand-in for the org.botoco.sdk framework's PayParams: what Unity sends for one purchase.
package org.botoco.sdk.model;

public class PayParams {

  private String productId;
  private String productName;
  private String productDesc;
  private String diamonds;
  private double price;
  private String serverId;
  private String serverName;
  private String roleId;
  private String roleName;
  private int roleLevel;
  private String orderID;

  public String getProductId() { return productId; }
  public void setProductId(String productId) { this.productId = productId; }
  public String getProductName() { return productName; }
  public void setProductName(String productName) { this.productName = productName; }
  public String getProductDesc() { return productDesc; }
  public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
  public String getDiamonds() { return diamonds; }
  public void setDiamonds(String diamonds) { this.diamonds = diamonds; }
  public double getPrice() { return price; }
  public void setPrice(double price) { this.price = price; }
  public String getServerId() { return serverId; }
  public void setServerId(String serverId) { this.serverId = serverId; }
  public String getServerName() { return serverName; }
  public void setServerName(String serverName) { this.serverName = serverName; }
  public String getRoleId() { return roleId; }
  public void setRoleId(String roleId) { this.roleId = roleId; }
  public String getRoleName() { return roleName; }
  public void setRoleName(String roleName) { this.roleName = roleName; }
  public int getRoleLevel() { return roleLevel; }
  public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
  public String getOrderID() { return orderID; }
  public void setOrderID(String orderID) { this.orderID = orderID; }
}
