package valnovia.com;

import unnamed.du;

final class EmptyCommand extends du {
   private final FavoritesScreen owner;

   EmptyCommand(FavoritesScreen owner, String label) {
      super(label);
      this.owner = owner;
   }

   public final void a(unnamed.ab event) {
   }
}
