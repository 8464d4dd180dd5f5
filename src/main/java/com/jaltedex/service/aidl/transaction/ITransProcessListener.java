/*
 * Defines a Binder callback interface through which a transaction process reports its progress:
 * the final result, waiting for a card, application selection, PIN entry, presenting the card
 * again, NFC read completion and requests for data. Stub runs in the receiving process: onTransact
 * checks the interface token, reads the arguments in the order Proxy writes them and calls the
 * matching abstract method. Proxy runs in the calling process: each method packs its arguments
 * into a Parcel, sends it under a fixed transaction code and rethrows any exception recorded in
 * the reply. When the receiving binder does not handle a call, Proxy falls back to a process-wide
 * default implementation if one has been set, and Default supplies methods that do nothing.
 */
package com.jaltedex.service.aidl.transaction;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ITransProcessListener extends IInterface {
   void onTransReturn(int transResult, int errorCode, int interactionPointIndex) throws RemoteException;

   void onWaitCard() throws RemoteException;

/**
 * The candidate list goes across as a string list in its original order; a null list is written as
 * a length of -1 and arrives as null.
 */
void onMultiAppSelection(List<String> candidateAppDataTlvList, boolean isFirstSelect) throws RemoteException;

   void onInputPin(int type) throws RemoteException;

   void onPresentCardAgain() throws RemoteException;

   void onNfcCardReadingCompleted(int cardReadingStatus) throws RemoteException;

   /**
    * Either byte array may be null; Parcel writes a null array as length -1, and createByteArray
    * turns that back into null.
    */
   void onObtainData(int flag, byte[] dataToObtain, byte[] dataInformation) throws RemoteException;

   /**
    * Receiver side: subclasses implement the seven callbacks, and the binder machinery dispatches
    * incoming calls to them through onTransact.
    */
   public abstract static class Stub extends Binder implements ITransProcessListener {
      private static final String DESCRIPTOR = "com.jaltedex.service.aidl.transaction.ITransProcessListener";
      /**
       * The transaction codes are the wire contract. Proxy passes the same codes to transact(),
       * so renumbering a code breaks both sides unless both change together.
       */
      public static final int TRANSACTION_onTransReturn = 1;
      public static final int TRANSACTION_onWaitCard = 2;
      public static final int TRANSACTION_onMultiAppSelection = 3;
      public static final int TRANSACTION_onInputPin = 4;
      public static final int TRANSACTION_onPresentCardAgain = 5;
      public static final int TRANSACTION_onNfcCardReadingCompleted = 6;
      public static final int TRANSACTION_onObtainData = 7;

      public Stub() {
         // Registering this object under the descriptor lets queryLocalInterface on the same
         // binder return it, so callers in the same process skip marshalling.
         this.attachInterface(this, "com.jaltedex.service.aidl.transaction.ITransProcessListener");
      }

      /**
       * Returns null for a null binder and the object itself when the binder lives in this
       * process; otherwise it wraps the binder in a new Proxy on every call.
       */
      public static ITransProcessListener asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface localInterface = obj.queryLocalInterface("com.jaltedex.service.aidl.transaction.ITransProcessListener");
            return localInterface != null && localInterface instanceof ITransProcessListener ? (ITransProcessListener)localInterface : new Stub.Proxy(obj);
         }
      }

      /**
       * Only the first non-null implementation is accepted; a null argument or any later call
       * returns false and leaves the stored one in place. It is kept in Proxy's static field, so
       * every Proxy in the process shares it.
       */
      public static boolean setDefaultImpl(ITransProcessListener impl) {
         if (Stub.Proxy.sDefaultImpl == null && impl != null) {
            Stub.Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public static ITransProcessListener getDefaultImpl() {
         return Stub.Proxy.sDefaultImpl;
      }

      public IBinder asBinder() {
          return this;
      }

      /**
       * Each case reads its arguments in exactly the order the matching Proxy method writes them;
       * enforceInterface throws a SecurityException if the token at the start of the parcel is not
       * this descriptor.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = "com.jaltedex.service.aidl.transaction.ITransProcessListener";
         switch(code) {
            case TRANSACTION_onTransReturn:
               data.enforceInterface(descriptor);
               this.onTransReturn(data.readInt(), data.readInt(), data.readInt());
               reply.writeNoException();
               return true;
            case TRANSACTION_onWaitCard:
               data.enforceInterface(descriptor);
               this.onWaitCard();
               reply.writeNoException();
               return true;
            case TRANSACTION_onMultiAppSelection:
               data.enforceInterface(descriptor);
               List<String> candidateList = data.createStringArrayList();
               boolean isFirstSelect;
               // The boolean travels as an int, and any nonzero value counts as true; Proxy writes
               // 1 for true and 0 for false.
               if (data.readInt() != 0) {
                  isFirstSelect = true;
               } else {
                  isFirstSelect = false;
               }

               this.onMultiAppSelection(candidateList, isFirstSelect);
               reply.writeNoException();
               return true;
            case TRANSACTION_onInputPin:
               data.enforceInterface(descriptor);
               this.onInputPin(data.readInt());
               reply.writeNoException();
               return true;
            case TRANSACTION_onPresentCardAgain:
               data.enforceInterface(descriptor);
               this.onPresentCardAgain();
               reply.writeNoException();
               return true;
            case TRANSACTION_onNfcCardReadingCompleted:
               data.enforceInterface(descriptor);
               this.onNfcCardReadingCompleted(data.readInt());
               reply.writeNoException();
               return true;
            case TRANSACTION_onObtainData:
               data.enforceInterface(descriptor);
               this.onObtainData(data.readInt(), data.createByteArray(), data.createByteArray());
               reply.writeNoException();
               return true;
            // Descriptor queries are answered without a token check, since the caller sends no
            // token for this code.
            case INTERFACE_TRANSACTION:
               reply.writeString(descriptor);
               return true;
            default:
               // Unknown codes go to Binder's own handling, which returns false for codes it does
               // not recognise.
               return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Caller side: every method turns the call into a blocking Binder transaction on the wrapped
       * remote object.
       */
      public static class Proxy implements ITransProcessListener {
         public static ITransProcessListener sDefaultImpl;
         private IBinder mRemote;

         @Override
         public void onTransReturn(int transResult, int errorCode, int interactionPointIndex) throws RemoteException {
            // Both parcels come from a shared pool, and the finally block returns them even when
            // transact throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.jaltedex.service.aidl.transaction.ITransProcessListener");
               data.writeInt(transResult);
               data.writeInt(errorCode);
               data.writeInt(interactionPointIndex);
               // Flag 0 makes this a two-way call, so the thread waits for the receiver to finish.
               // A false result means the receiver did not handle the code; the default
               // implementation, if set, then runs locally. Otherwise readException rethrows any
               // exception the receiver wrote into the reply.
               if (!this.mRemote.transact(TRANSACTION_onTransReturn, data, reply, 0) && getDefaultImpl() != null) {
                  getDefaultImpl().onTransReturn(transResult, errorCode, interactionPointIndex);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onWaitCard() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.jaltedex.service.aidl.transaction.ITransProcessListener");
               if (!this.mRemote.transact(TRANSACTION_onWaitCard, data, reply, 0) && getDefaultImpl() != null) {
                  getDefaultImpl().onWaitCard();
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

      @Override
      public void onMultiAppSelection(List<String> candidateAppDataTlvList, boolean isFirstSelect) throws RemoteException {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();

          try {
              data.writeInterfaceToken("com.jaltedex.service.aidl.transaction.ITransProcessListener");
              data.writeStringList(candidateAppDataTlvList);
              // Matches the nonzero test in onTransact: true is sent as 1 and false as 0.
              data.writeInt(isFirstSelect ? 1 : 0);
              if (!this.mRemote.transact(TRANSACTION_onMultiAppSelection, data, reply, 0) && getDefaultImpl() != null) {
                  getDefaultImpl().onMultiAppSelection(candidateAppDataTlvList, isFirstSelect);
              } else {
                   reply.readException();
              }
          } finally {
            reply.recycle();
           data.recycle();
          }
      }

         @Override
         public void onInputPin(int type) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.jaltedex.service.aidl.transaction.ITransProcessListener");
               data.writeInt(type);
               if (!this.mRemote.transact(TRANSACTION_onInputPin, data, reply, 0) && getDefaultImpl() != null) {
                  getDefaultImpl().onInputPin(type);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onPresentCardAgain() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.jaltedex.service.aidl.transaction.ITransProcessListener");
               if (!this.mRemote.transact(TRANSACTION_onPresentCardAgain, data, reply, 0) && getDefaultImpl() != null) {
                  getDefaultImpl().onPresentCardAgain();
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onNfcCardReadingCompleted(int cardReadingStatus) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.jaltedex.service.aidl.transaction.ITransProcessListener");
               data.writeInt(cardReadingStatus);
               if (!this.mRemote.transact(TRANSACTION_onNfcCardReadingCompleted, data, reply, 0) && getDefaultImpl() != null) {
                  getDefaultImpl().onNfcCardReadingCompleted(cardReadingStatus);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void onObtainData(int flag, byte[] dataToObtain, byte[] dataInformation) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.jaltedex.service.aidl.transaction.ITransProcessListener");
               data.writeInt(flag);
               // The two arrays must keep this order, because the receiver reads the first as
               // dataToObtain and the second as dataInformation.
               data.writeByteArray(dataToObtain);
               data.writeByteArray(dataInformation);
               if (!this.mRemote.transact(TRANSACTION_onObtainData, data, reply, 0) && getDefaultImpl() != null) {
                  getDefaultImpl().onObtainData(flag, dataToObtain, dataInformation);
               } else {
                  reply.readException();
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Returns the remote binder rather than this wrapper, so passing the proxy across Binder
          * again hands over the original object.
          */
         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.jaltedex.service.aidl.transaction.ITransProcessListener";
         }

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }
      }
   }

   /**
    * No-op implementation, suited to setDefaultImpl so that calls the receiver does not handle are
    * silently ignored.
    */
   public static class Default implements ITransProcessListener {
      @Override
      public void onTransReturn(int transResult, int errorCode, int interactionPointIndex) throws RemoteException {
      }

      @Override
      public void onWaitCard() throws RemoteException {
      }

      @Override
      public void onMultiAppSelection(List<String> candidateAppDataTlvList, boolean isFirstSelect) throws RemoteException {

      }

      @Override
      public void onInputPin(int type) throws RemoteException {
      }

      @Override
      public void onPresentCardAgain() throws RemoteException {
      }

      @Override
      public void onNfcCardReadingCompleted(int cardReadingStatus) throws RemoteException {
      }

      @Override
      public void onObtainData(int flag, byte[] dataToObtain, byte[] dataInformation) throws RemoteException {
      }

      @Override
      public IBinder asBinder() {
         // No Binder backs this object, so there is nothing to return.
         return null;
      }
   }
}
