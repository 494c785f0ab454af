package com.ixretec.ixretec.api.model;

import java.io.Serializable;

import com.ixretec.ixretec.util.ModelFormat;

public class ChainMeta implements Serializable {

  private String id = null;
  private Chain.ChainTypeEnum chainType = null;

  /**
   * Get id
   * @return id
   **/
  public String getId() {
    return id;
  }

  /**
   * Get chainType
   * @return chainType
   **/
  public Chain.ChainTypeEnum getChainType() {
    return chainType;
  }

  /**
   * Sets the <code>chainType</code> property value
   *
   * @param chainType
   */
  public void setChainType(final Chain.ChainTypeEnum chainType) {
    this.chainType = chainType;
  }

  /**
   * Sets the <code>id</code> property value
   *
   * @param id
   */
  public void setId(final String id) {
    this.id = id;
  }

  /**
   * Get the string presentation of the object
   * @return string presentation
   **/
  @Override
  public String toString()  {
    final StringBuilder sb = new StringBuilder();
    sb.append("class Chain {\n");

    sb.append("    id: ").append(ModelFormat.toIndentedString(id)).append("\n");
    sb.append("    chainType: ").append(ModelFormat.toIndentedString(chainType)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
