/*
 * Holds a point as x and y floats, both zero unless given, plus an Android Region and Path that
 * stay null until set; getters return the stored objects themselves.
 */
package com.Zaltalin.TgApp;

import android.graphics.Path;
import android.graphics.Region;

public class HitShape
{
  private float x = 0.0F;
  private float y = 0.0F;
  private Region region;
  private Path path;

  public HitShape()
  {
    this.x = 0.0F;
    this.y = 0.0F;
  }

  public HitShape(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public float getX() {
    return this.x;
  }

  public void setX(float x) {
    this.x = x;
  }

  public float getY() {
    return this.y;
  }

  public void setY(float y) {
    this.y = y;
  }

  public Region getRegion()
  {
    return this.region;
  }

  public void setRegion(Region region) {
    this.region = region;
  }

  public Path getPath() {
    return this.path;
  }

  public void setPath(Path path) {
    this.path = path;
  }
}
