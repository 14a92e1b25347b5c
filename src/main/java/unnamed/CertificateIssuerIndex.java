/*
 * Indexes a fixed set of certificates by subject name so that, for a given certificate, the one
 * that signed it can be found among them. The constructor groups the certificates into
 * insertion-ordered sets keyed by subject principal. findByIssuerAndSignature looks up the set for
 * the certificate's issuer name, then tries each candidate's public key through verifySignature
 * until one verifies. Equality and hashing depend only on that map.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateIssuerIndex implements TrustRootIndex {
   /**
    * Each value set holds every certificate with that subject; an equal certificate passed twice
    * is stored once.
    */
   public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuersByPrincipal;

   public CertificateIssuerIndex(X509Certificate... certificates) {
      super();
      LinkedHashMap<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();

      for (X509Certificate certificate : certificates) {
         X500Principal subject = certificate.getSubjectX500Principal();
         // Certificates sharing a subject, such as a renewed root with a new key, end up in one
         // set under that key.
         Set<X509Certificate> issuers = map.get(subject);
         if (issuers == null) {
            issuers = new LinkedHashSet<>();
            map.put(subject, issuers);
         }

         issuers.add(certificate);
      }

      this.issuersByPrincipal = map;
   }

   // Returns the first certificate for the issuer's principal whose public key verifies the given certificate.
   @Override
   public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
      // A matching issuer name only narrows the candidates, because several certificates can share
      // one subject.
      Set<X509Certificate> issuers = this.issuersByPrincipal.get(certificate.getIssuerX500Principal());
      if (issuers == null) {
         return null;
      } else {
         Iterator<X509Certificate> iterator = issuers.iterator();
         X509Certificate issuer;

         // With two candidates under one name, if the first key fails to verify, the loop tries
         // the second; null means none verified.
         do {
            if (!iterator.hasNext()) {
               return null;
            }
            issuer = iterator.next();
         } while (!this.verifySignature(certificate, issuer));

         return issuer;
      }
   }

   private boolean verifySignature(X509Certificate certificate, X509Certificate issuer) {
      boolean verified;
      try {
         certificate.verify(issuer.getPublicKey());
         verified = true;
      } catch (Exception e) {
         verified = false;
      }

      return verified;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other != this && (!(other instanceof CertificateIssuerIndex) || !Intrinsics.areEqual(((CertificateIssuerIndex)other).issuersByPrincipal, this.issuersByPrincipal))) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.issuersByPrincipal.hashCode();
   }
}
